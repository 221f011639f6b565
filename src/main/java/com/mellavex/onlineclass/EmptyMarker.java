/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mellavex.onlineclass;

class EmptyMarker {
}
