/*
 * Turns a form value of type T into a value of any type.
 */
package dev.taltatia.utils.forms

interface FormTransform<T> {

    fun transform(value: T): Any?
}
