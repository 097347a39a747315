/*
 * Factory extending ExceptionSuppressor whose createProvider override returns a new
 * SimpleItemProvider on each call.
 */
package app.provider

import app.exception.ExceptionSuppressor
import app.provider.api.ItemProvider
import app.provider.impl.SimpleItemProvider

open class DefaultProviderFactory : ExceptionSuppressor() {
    override fun createProvider(): ItemProvider = SimpleItemProvider()
}
