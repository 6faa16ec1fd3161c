/*
 * Records a suppressed throwable through either the base strategy or Throwable.addSuppressed,
 * choosing by the Android SDK level. The level is read once by reflection and then cached.
 */
package error.suppress

import error.base.ThrowableStrategy

open class SuppressingThrowableStrategy : ThrowableStrategy() {

    /**
     * Final, so subclasses keep this choice; only a known level below 19 uses the base strategy,
     * and a null level, as off Android, goes to addSuppressed.
     */
    final override fun recordSuppressed(thrown: Throwable, suppressed: Throwable) {

        val sdkVersion = AndroidSdkVersion.sdkInt

        if (sdkVersion != null && sdkVersion < 19) {

            super.recordSuppressed(thrown, suppressed)

        } else {

            thrown.addSuppressed(suppressed)

        }

    }

    object AndroidSdkVersion {

        /**
         * Reflection avoids a compile-time link to android.os.Build; a missing class, a non-Int
         * field or a value not above 0 all give null.
         */
        val sdkInt: Int? by lazy {

            try {

                val buildClass = Class.forName("android.os.Build${'$'}VERSION")

                buildClass.getField("SDK_INT").get(null) as? Int

            } catch (t: Throwable) {

                null

            }?.takeIf { it > 0 }

        }

    }

}
