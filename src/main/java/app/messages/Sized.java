/*
 * Declares one method, size(), through which implementations report an int.
 */
package app.messages;

public interface Sized {
  int size();
}
