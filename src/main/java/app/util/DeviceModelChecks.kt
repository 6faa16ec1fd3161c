package app.util

import kotlin.lazy

import app.actions.DebugValueSupplier
import app.actions.DefaultValueSupplier
import app.actions.ServiceValueSupplier

import app.common.AppUtils
import kotlin.collections.setOf

import app.core.suppliers.LazyValueSupplier

import app.dispatch2.MiscSupplier

import app.factory.ServiceFactory

import app.parse.CaseFunction0
import app.parse.ConfigProvider
import app.parse.IndexedThunk
import app.parse.MiscThunk
import app.parse.StartupThunk
import app.parse.ValueSupplier

object DeviceModelChecks {
    private val caseLazy = lazy(CaseFunction0(13))

    private val deviceNameLazy = lazy(StartupThunk(10))

    @JvmStatic
    val deviceName: String
        get() = deviceNameLazy.value as String

    private val flaggedDeviceLazy = lazy(MiscThunk(10))


    /**
     * Model strings are kept exactly as written, with their mixed case and spacing.
     */
    @JvmField
    val motoModels = setOf(
        "moto e6",
        "moto e(7)",
        "moto g(9)"
    )


    @JvmField
    val vivoModels = setOf(
        "vivo 1820",
        "vivo 1904",
        "vivo 1906",
        "vivo 2015",
        "V2026",
        "V2065",
        "V2141",
        "V2222"
    )


    @JvmField
    val oppoModels = setOf(
        "CPH2083",
        "CPH2239",
        "CPH2269",
        "CPH2471"
    )


    /**
     * Each singleton set holds exactly one model.
     */
    private val xiaomiModels = AppUtils.singletonSetOf("220333QBI")
    @JvmField
    val realmeModels = setOf("RMX2103", "RMX2185", "RMX3063", "RMX3491")


    private val lgModels = AppUtils.singletonSetOf("LM-K410")
    @JvmField
    val samsungModels = setOf("SM-A022M", "SM-A107M", "SM-A135M")


    @JvmStatic
    val isFlaggedDevice: Boolean
        get() = flaggedDeviceLazy.value as Boolean

    /** Whether the device lists a 64-bit ABI; the same answer as [isFlaggedDevice]. */
    @JvmStatic
    val isOsSupport64: Boolean
        get() = flaggedDeviceLazy.value as Boolean

    /** The single Xiaomi model, under the name the joined model set reads it by. */
    @JvmField
    val modelSetG = xiaomiModels

    /** The single LG model, under the name the joined model set reads it by. */
    @JvmField
    val modelSetI = lgModels

    /** The bit width this process runs native code with: 64 on a 64-bit runtime, else 32. */
    @JvmField
    val nativeBit: Lazy<Int> = lazy {
        if (System.getProperty("os.arch").orEmpty().contains("64")) 64 else 32
    }

    private val indexedLazy = lazy(IndexedThunk(9))

    /** All the listed models of every maker joined into one set, built on first use. */
    @JvmField
    val modelNameSet: Lazy<*> = indexedLazy

    private val valueLazy = lazy(ValueSupplier(7))

    private val miscLazy = lazy(MiscSupplier(8))

    private val serviceLazy = lazy(ServiceFactory(13))

    private val lazyValueLazy = lazy(LazyValueSupplier(6))

    private val configLazy = lazy(ConfigProvider(9))

    private val defaultValueLazy = lazy(DefaultValueSupplier(15))

    private val debugValueLazy = lazy(DebugValueSupplier(12))

    private val serviceValueLazy = lazy(ServiceValueSupplier(10))

}
