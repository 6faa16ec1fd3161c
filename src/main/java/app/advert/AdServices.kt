package app.advert

import app.actions.ConfigSupplier
import app.parse.CaseFunction0
import app.parse.ConfigProvider
import app.parse.StaticValueProvider

class AdServices {
    /**
     * Each service is created on first access and reused afterwards.
     */
    val configLazy = lazy(StaticValueProvider(2))
    val loggerLazy = lazy(ConfigSupplier(3))
    val cacheLazy = lazy(CaseFunction0(4))
    val showInterceptLazy = lazy(ConfigProvider(2))
}
