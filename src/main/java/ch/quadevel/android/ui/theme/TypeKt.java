/*
 * Builds one Typography when the class loads, from a single body text style, and hands that same
 * instance to every caller of getTypography; nothing changes it afterwards.
 */
package ch.quadevel.android.ui.theme;

import a2.FontFamily;
import a2.FontFamilies;
import a2.FontWeight;

import com.facebook.imagepipeline.nativecode.Units;

import i0.Typography;

import v1.TextStyle;

public final class TypeKt {

    private static final Typography Typography;

    static {
        // Body text: default font family, normal weight, 16sp; other attributes keep their defaults
        FontFamily fontFamily = FontFamilies.Default;
        FontWeight fontWeight = FontWeight.Normal;
        // Units.sp returns the size as a long, the type the TextStyle constructor takes for its
        // size argument.
        long fontSize = Units.sp(16);
        TextStyle bodyStyle = new TextStyle(0L, fontSize, fontWeight, null, fontFamily, 0L, null, null, 0L, 4194265);
        Typography = new Typography(bodyStyle, 15871);
    }

    public static final Typography getTypography() {
        return Typography;
    }
}
