package com.sysaza.strella.android;

import c.b.a.s.a_2;

/**
 * Adds no members; everything it has is inherited from a_2.
 */
public class MyGlideApp extends a_2 {
}
