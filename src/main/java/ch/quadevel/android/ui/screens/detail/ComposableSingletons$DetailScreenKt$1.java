/*
 * Draws a 24 by 24 back-arrow icon as a composable body. The two-argument invoke unboxes the
 * changed flags and delegates to the typed invoke. The typed invoke either skips, or builds the
 * arrow vector on first use, stores it in IconCache and hands it to IconComposable.Icon. The
 * shared INSTANCE is the body that ComposableSingletons$DetailScreenKt wraps.
 */
package ch.quadevel.android.ui.screens.detail;

import material.IconComposable;

import java.util.ArrayList;

import graphics.ColorValue;
import graphics.SolidBrush;

import base.Unit;

import functions.EffectBlock;

import icons.IconCache;

import runtime.Composer;
import runtime.ComposerImpl;

import vector.ClosePath;
import vector.HorizontalTo;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.LineTo;
import vector.MoveTo;
import vector.PathFillTypes;
import vector.RelativeLineTo;
import vector.RelativeVerticalTo;

final class ComposableSingletons$DetailScreenKt$1 implements EffectBlock {
    public static final ComposableSingletons$DetailScreenKt$1 INSTANCE = new ComposableSingletons$DetailScreenKt$1();

    public ComposableSingletons$DetailScreenKt$1() {}

    @Override
    public Object invoke(Object composer, Object baseline) {
        // Returns Unit.INSTANCE so that the generic EffectBlock caller gets a non-null result.
        this.invoke((Composer) composer, ((Number) baseline).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 0xb) == 2) {
            // Worked masks: changed = 2 gives 2 & 0xb = 2, and changed = 6 also gives 2 because
            // bit value 4 is masked out, so both ask whether skipping is allowed. changed = 3
            // gives 3 and always draws.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The back-arrow icon is built once and then cached
        ImageVector imageVector = IconCache.autoMirroredArrowBack;
        // A null cache means no earlier call stored the arrow. The vector is then built and
        // written back below, so later calls reuse it instead of rebuilding the path.
        if (imageVector == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            int defaultFillType = PathFillTypes.DEFAULT;
            SolidBrush brush = new SolidBrush(ColorValue.fillColor);
            // The commands start at the shaft's right end, draw the head with absolute and
            // relative lines, return along the lower edge to x 20 and close. The order matters,
            // because each relative step starts from the previous point.
            ArrayList list = new ArrayList<>(32);
            list.add(new MoveTo(20.0F, 11.0F));
            list.add(new HorizontalTo(7.83F));
            list.add(new RelativeLineTo(5.59F, -5.59F));
            list.add(new LineTo(12.0F, 4.0F));
            list.add(new RelativeLineTo(-8.0F, 8.0F));
            list.add(new RelativeLineTo(8.0F, 8.0F));
            list.add(new RelativeLineTo(1.41F, -1.41F));
            list.add(new LineTo(7.83F, 13.0F));
            list.add(new HorizontalTo(20.0F));
            list.add(new RelativeVerticalTo(-2.0F));
            list.add(ClosePath.INSTANCE);
            ImageVectorBuilder.addPath(builder, list, brush);
            imageVector = builder.build();
            IconCache.autoMirroredArrowBack = imageVector;
        }
        // The content description is passed as null. The remaining integers are handed to
        // IconComposable.Icon as given.
        IconComposable.Icon(imageVector, null, null, ColorValue.tint, composer, 3120, 4);
    }
}
