/*
 * Declares an enum with three constants: SOURCE, BINARY and RUNTIME.
 */
package k8

enum class a_2 { SOURCE, BINARY, RUNTIME }
