/*
 * An empty final class with no fields, methods or state.
 */
package com.renvonix.torch;

public final class Application_ComponentTreeDeps {
}
