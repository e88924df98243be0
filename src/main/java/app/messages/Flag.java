/*
 * Declares an empty interface with no methods, usable as a type marker.
 */
package app.messages;

public interface Flag {}
