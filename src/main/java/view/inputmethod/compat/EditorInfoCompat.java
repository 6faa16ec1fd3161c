/*
 * Records the text around the cursor in an EditorInfo so that an input method can read it.
 * setSurroundingText sorts the selection first, then stores either nothing, the whole text, or a
 * window of at most 2048 characters. It writes the result through putSurroundingTextExtras into
 * three extras keys: the text, the selection head and the selection end, both given relative to
 * the stored text.
 */
package view.inputmethod.compat;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Helper for accessing newer features in {@link EditorInfo}.
 */
@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoCompat {
    public static final String[] EMPTY_ARRAY = {};

    public static final class EditorInfoSurroundingApi {
        public static void setInitialSurroundingSubText(
                @NonNull EditorInfo editorInfo, CharSequence subText) {
            // The 0 marks the sub-text as starting at index 0 of the editor's text.
            editorInfo.setInitialSurroundingSubText(subText, 0);
        }
    }

    /**
     * Stores the text surrounding the current selection in {@code info}. From API 30 the
     * framework method is used; below that the text is trimmed to at most 2048 characters
     * around the selection and kept in the extras, and password fields get no text.
     *
     * @param info            The EditorInfo to manipulate.
     * @param surroundingText The text surrounding the current cursor.
     */
    public static void setSurroundingText(@NonNull EditorInfo info,
                                          @NonNull CharSequence surroundingText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EditorInfoSurroundingApi.setInitialSurroundingSubText(info, surroundingText);
        } else {
            Objects.requireNonNull(surroundingText);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                EditorInfoSurroundingApi.setInitialSurroundingSubText(info, surroundingText);
            } else {
                // Taking the min and max keeps a reversed selection (start greater than end) as a
                // forward range.
                final int offset = Math.min(info.initialSelStart, info.initialSelEnd);
                final int peek = Math.max(info.initialSelStart, info.initialSelEnd);
                final int textLength = surroundingText.length();
                // When the start is negative or the end lies past the text, null text and a 0..0
                // selection are stored.
                if (offset < 0 || peek > textLength) {
                    putSurroundingTextExtras(info, null, 0, 0);
                } else {
                    // Class and variation bits of the input type; password fields expose no text.
                    final int typeAndVariation = info.inputType & 0xfff;
                    if (typeAndVariation == 129
                            || typeAndVariation == 225
                            || typeAndVariation == 18) {
                        putSurroundingTextExtras(info, null, 0, 0);
                    } else if (textLength <= 2048) {
                        putSurroundingTextExtras(info, surroundingText, offset, peek);
                    } else {
                        // Worked example: length 5000, selection 3000..3010. The text after the
                        // selection is min(1990, 2038-1630) = 408, the text before is min(3000,
                        // 1630) = 1630, and the window starts at 1370. That gives the text
                        // 1370..3418 with the selection at 1630..1640.
                        final int selLength = peek - offset;
                        int selLen = selLength;
                        // A selection longer than 1024 is left out of the window: the text before
                        // and the text after are joined, and head and end become equal.
                        if (selLen > 1024) {
                            selLen = 0;
                        }
                        // Characters kept after the selection are capped, so that the text before
                        // it can use up to 80 percent of the budget that remains after the
                        // selection.
                        int cursoredTrimStart = surroundingText.length() - peek;
                        cursoredTrimStart = Math.min(cursoredTrimStart,
                                (2048 - selLen) - Math.min(offset, (int) (0.8 * (2048 - selLen))));
                        int selectedTrimStart = Math.min(offset, 2048 - selLen - cursoredTrimStart);
                        int cursoredTrimEnd = offset - selectedTrimStart;
                        CharSequence selectedText;
                        // If the window starts on a low surrogate, the start moves forward by one
                        // so that a surrogate pair is not split, and the text before shrinks to
                        // match.
                        if (Character.isLowSurrogate(surroundingText.charAt(cursoredTrimEnd))) {
                            ++cursoredTrimEnd;
                            --selectedTrimStart;
                        }
                        // If the last character kept is a high surrogate, it is dropped so that no
                        // half of a pair remains at the end.
                        if (Character.isHighSurrogate(
                                surroundingText.charAt(peek + cursoredTrimStart - 1))) {
                            --cursoredTrimStart;
                        }
                        final int selectionEnd = selectedTrimStart + selLen;
                        final int textEnd = selectionEnd + cursoredTrimStart;
                        selectedText = selLen != selLength
                                ? TextUtils.concat(
                                surroundingText.subSequence(
                                        cursoredTrimEnd, cursoredTrimEnd + selectedTrimStart),
                                surroundingText.subSequence(peek, peek + cursoredTrimStart)
                        ) : surroundingText.subSequence(cursoredTrimEnd, textEnd + cursoredTrimEnd);
                        putSurroundingTextExtras(info, selectedText, selectedTrimStart,
                                selectionEnd);
                    }
                }
            }
        }
    }

    /**
     * Creates extras when they are absent. The text is copied into a SpannableStringBuilder, and
     * null is stored as null, which marks that no text is available.
     */
    public static void putSurroundingTextExtras(EditorInfo info, CharSequence subText, int initialSelStart, int initialSelEnd) {
        if (info.extras == null) {
            info.extras = new Bundle();
        }
        SpannableStringBuilder builder = subText == null ? null : new SpannableStringBuilder(subText);
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", initialSelStart);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", initialSelEnd);
    }
}
