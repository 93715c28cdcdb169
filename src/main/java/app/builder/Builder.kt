/*
 * Self-referencing generic marker: M must be a Builder of itself.
 */
package app.builder

interface Builder<M : Builder<M>>
