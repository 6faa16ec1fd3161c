/*
 * Carries one action callback, readable from Java as a plain field.
 */
package purchase

import app.base.ConstantsBase
import app.callbacks.ActionLambda

class FontConfigHolder(
    @JvmField val config: ActionLambda
) : ConstantsBase(16)
