/*
 * Renders the theme options screen. s collects state from viewModel.b and h_2.a().d() and picks
 * the matching color scheme. It passes that scheme to s_2.c with three callbacks: finish() on this
 * activity, and saveColorSchemeEntity and saveThemeType on the v_2 view model. t builds a bc.s_2
 * from the same h_2.a().
 */
package com.android.now.uicomponent.theme.setting

import androidx.compose.runtime.i_2
import androidx.compose.ui.d_2
import androidx.lifecycle.ViewModelLazy
import bc.r_2
import cc.h_2
import cc.s_2
import cc.v_2

class ThemeOptionsActivity : xb.d_2() {

    private val viewModel  by ViewModelLazy(
        v_2::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )


    override fun s(composer: i_2, modifier: d_2) {
        composer.J(-674920434)
        val scheme =  m5.b_2.c(viewModel.b, null, composer, 0, 7)
        val colorDynamicType =  m5.b_2.c(h_2.a().d(), null, composer, 0, 7)
        // If no entry's a matches the collected value, the first entry is used, so an empty
        // cc.i_2.a throws on indexing.
        val currentScheme = cc.i_2.a.firstOrNull { it.a == scheme.value } ?: cc.i_2.a[0]
        val empty = i_2.a_2.a

        // Callbacks are cached in the composition and rebuilt only when their receiver changes
        composer.J(-653506271)
        val activityChanged = composer.x(this)
        var onBack = composer.v()
        // A new callback is built when composer.x returns true or when the stored value is still
        // the empty marker.
        if (activityChanged || onBack === empty) {
            onBack = cc.c_2(0, this, ThemeOptionsActivity::class.java, "finish", "finish()V", 0)
            composer.o(onBack)
        }
        composer.E()

        val schemeViewModel = viewModel
        composer.J(-653504871)
        val schemeViewModelChanged = composer.x(schemeViewModel)
        var onColorSchemeChanged = composer.v()
        if (schemeViewModelChanged || onColorSchemeChanged === empty) {
            onColorSchemeChanged = cc.d_2(1, schemeViewModel, v_2::class.java, "saveColorSchemeEntity",
                "saveColorSchemeEntity(Lcom/android/now/uicomponent/theme/ColorSchemeEntity;)V", 0)
            composer.o(onColorSchemeChanged)
        }
        composer.E()

        val typeViewModel = viewModel
        composer.J(-653502927)
        val typeViewModelChanged = composer.x(typeViewModel)
        var onDynamicTypeChanged = composer.v()
        if (typeViewModelChanged || onDynamicTypeChanged === empty) {
            onDynamicTypeChanged = cc.e_2(1, typeViewModel, v_2::class.java, "saveThemeType", "saveThemeType(I)V", 0)
            composer.o(onDynamicTypeChanged)
        }
        composer.E()

        // The dynamic type value is cast to Number before toInt, so a non-numeric value throws
        // ClassCastException.
        s_2.c(
            modifier,
            onBack as ow.a_2,
            onColorSchemeChanged as ow.l_2,
            onDynamicTypeChanged as ow.l_2,
            currentScheme,
            (colorDynamicType.value as Number).toInt(),
            cc.i_2.a,
            composer,
            0
        )
        composer.E()
    }

    override fun t() : r_2{
        return bc.s_2(h_2.a())
    }
}
