/*
 * Dagger qualifier, kept in compiled output, that separates same-typed bindings.
 */
package dev.taltatia.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
