/*
 * Captures the eighteen arguments of one StyledText call and, when it is given a Composer, calls
 * StyledText again with them. Each field is paired with a StyledText parameter by the
 * constructor's assignments, not by its name. The last three constructor ints go after the
 * Composer: two are change-flags words that pass through updateChangedFlags, and the third is
 * passed on unchanged.
 */
package app.paywall;

import font.ColorValue;
import font.FontFamilyValue;
import font.TextAlignValue;

import style.FontStyleValue;
import style.FontWeightValue;

import text.TextSpans;

public final class FullScreenContentLambda implements kotlin.jvm.functions.Function2 {
  public final ColorValue changed;

  public final long config;

  public final String content;

  /**
   * Holds the last constructor int, which StyledText takes as its final argument, unchanged.
   */
  public final int defaults;

  public final FontFamilyValue duration;

  public final int index;

  public final long init;

  public final androidx.compose.ui.Modifier isEnabled;

  public final TextSpans items;

  public final FontWeightValue key;

  /**
   * Holds the first change-flags word, which has bit 0 set in invoke before it is updated.
   */
  public final int onClick;

  public final int onDismiss;

  public final boolean state;

  /**
   * Holds the second change-flags word, which is updated without setting any bit.
   */
  public final int viewModel;

  /**
   * Holds the Spacing, which StyledText takes second, right after the content string.
   */
  public final Spacing isVisible;

  public final TextAlignValue isLoading;

  public final FontStyleValue show;

  public final long prefix;

  public FullScreenContentLambda(String string, Spacing spacing,
      androidx.compose.ui.Modifier modifier, long j, ColorValue colorValue, FontFamilyValue fontFamilyValue,
      TextAlignValue textAlignValue, long j2, FontWeightValue fontWeightValue,
      FontStyleValue fontStyleValue, long j3, int i, boolean z, int i2,
      TextSpans textSpans, int i3, int i4, int i5) {
    // Each parameter lands in the field that invoke passes at the same position; for example, the
    // Modifier goes to isEnabled and is passed third.
    this.content = string;
    this.isVisible = spacing;
    this.isEnabled = modifier;
    this.prefix = j;
    this.changed = colorValue;
    this.duration = fontFamilyValue;
    this.isLoading = textAlignValue;
    this.config = j2;
    this.key = fontWeightValue;
    this.show = fontStyleValue;
    this.init = j3;
    this.index = i;
    this.state = z;
    this.onDismiss = i2;
    this.items = textSpans;
    this.onClick = i3;
    this.viewModel = i4;
    this.defaults = i5;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    ((Integer) obj2).getClass();
    // Only the first flags word gets bit 0; for example, onClick 0 becomes 1, while viewModel 0
    // stays 0 before both are updated.
    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.onClick | 1);
    int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.viewModel);
    Spacing spacing = this.isVisible;
    TextSpans textSpans = this.items;
    int i = this.defaults;
    // The arguments run in constructor order, then the Composer, the two updated flags words, and
    // finally defaults.
    StyledTextKt.StyledText(this.content, spacing, this.isEnabled, this.prefix, this.changed, this.duration, this.isLoading, this.config, this.key, this.show, this.init, this.index, this.state, this.onDismiss, textSpans, composer, updateChangedFlags, updateChangedFlags2, i);
    return kotlin.Unit.INSTANCE;
  }
}
