/*
 * Reads cast rows from the tCast table into Cast objects, and also builds tint color lists and
 * rating-bar star drawables keyed by drawable resource IDs. The six Object fields mean different
 * things depending on the constructor: the one taking y_2 fills them with helpers that share that
 * database, while the no-argument one fills them with int arrays of drawable IDs. getAllCasts
 * casts db to y_2, so it needs the first constructor; getTintList casts fields to int[], so it
 * needs the second. The static helpers use no instance state and are called from getTintList or
 * directly.
 */
package app.cast;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.widget.v1_2;
import androidx.appcompat.widget.w2_2;
import androidx.appcompat.widget.x3_2;
import androidx.appcompat.widget.x_2;

import com.dravivik.cce.R;

import java.util.ArrayList;

import app.dao.BaseDao;
import app.model.Cast;
import z1.b0_2;
import z1.y_2;

public final class CastDao_Impl implements BaseDao {
    public final Object db;
    public final Object insertCastAdapter;
    public final Object deleteCastAdapter;
    public final Object updateCastAdapter;
    public final Object upsertCastAdapter;
    public final Object clearCastStatement;

    /**
     * Every helper receives the same database object; the second argument picks a variant within
     * the same helper class.
     */
    public CastDao_Impl(y_2 db) {
        this.db = db;
        this.insertCastAdapter = new StudentListHost(db, 0);
        this.deleteCastAdapter = new StudentListHost(db, 1);
        this.updateCastAdapter = new ButtonClickListener2(db, 0);
        this.upsertCastAdapter = new ButtonClickListener2(db, 1);
        this.clearCastStatement = new TeacherDao(db, 0);
    }

    /**
     * Builds a four-entry ColorStateList whose order matters, because the first state set that
     * matches a view's state wins. The disabled entry comes first, then two highlight entries
     * combining the theme highlight with i, and the catch-all default entry last with i itself.
     * For example, getTintList passes i = 0 for borderless buttons, so their default color is 0.
     */
    public static ColorStateList createButtonTint(Context context, int i) {
        int[] colors = new int[4];
        int highlightColor = x3_2.c(context, R.attr.colorControlHighlight);
        int disabledColor = x3_2.b(context, R.attr.colorButtonNormal);
        int[] disabledStates = x3_2.b;
        colors[0] = disabledColor;
        int[] firstHighlightStates = x3_2.d_3;
        colors[1] = x0.a_2.b(highlightColor, i);
        int[] secondHighlightStates = x3_2.c;
        colors[2] = x0.a_2.b(highlightColor, i);
        int[] defaultStates = x3_2.f;
        colors[3] = i;
        return new ColorStateList(new int[][]{disabledStates, firstHighlightStates, secondHighlightStates, defaultStates}, colors);
    }

    /**
     * Takes the target edge length in pixels from dimension resource i and produces three layers
     * tagged background, secondaryProgress and progress. Each star drawable is reused only if it
     * is already a BitmapDrawable of exactly that size. Otherwise it is drawn into a new ARGB_8888
     * bitmap of that size. For a 16 px dimension, a 48dp star is rasterized to 16x16.
     */
    public static LayerDrawable createRatingBarStar(w2_2 resourceManager, Context context, int i) {
        BitmapDrawable bitmapDrawable;
        BitmapDrawable tiledDrawable;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable star = resourceManager.e(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = resourceManager.e(context, R.drawable.abc_star_half_black_48dp);
        if ((star instanceof BitmapDrawable) && star.getIntrinsicWidth() == dimensionPixelSize && star.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) star;
            // A second BitmapDrawable over the same bitmap lets the progress layer tile without
            // changing the background layer's drawable.
            tiledDrawable = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            star.draw(canvas);
            bitmapDrawable = new BitmapDrawable(bitmap);
            tiledDrawable = new BitmapDrawable(bitmap);
        }
        // Horizontal REPEAT makes the progress layer draw the star repeatedly across its width
        // instead of stretching one copy.
        tiledDrawable.setTileModeX(Shader.TileMode.REPEAT);
        if (!(halfStar instanceof BitmapDrawable) || halfStar.getIntrinsicWidth() != dimensionPixelSize || halfStar.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap halfBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas halfCanvas = new Canvas(halfBitmap);
            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStar.draw(halfCanvas);
            halfStar = new BitmapDrawable(halfBitmap);
        } else {
            halfStar = (BitmapDrawable) halfStar;
        }
        // Layer order matters here, because the IDs below are assigned by index.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, halfStar, tiledDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void applyTint(Drawable drawable, int i, PorterDuff.Mode mode) {
        // The value is unused; the read only loads v1_2.
        int[] stateSet = v1_2.a;
        // mutate() keeps the color filter from spreading to other drawables that share the same
        // constant state; a null mode falls back to x_2.b.
        drawable.mutate().setColorFilter(x_2.c(i, mode == null ? x_2.b : mode));
    }

    /**
     * Linear scan of the array; an empty array returns false, and duplicate entries do not change
     * the result.
     */
    public static boolean containsResId(int[] iArr, int i) {
        for (int resId : iArr) {
            if (resId == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns one Cast for each row of tCast in cursor order. Every call builds a new list; an
     * empty table yields an empty list.
     */
    public final ArrayList getAllCasts() {
        b0_2 statement = b0_2.e(0, "SELECT * FROM tCast");
        Object obj = this.db;
        ((y_2) obj).b();
        Cursor query = h9.l_2.Z((y_2) obj, statement);
        try {
            // Column positions are looked up by name once, before the loop, rather than once per
            // row.
            int columnIndex = da.h_2.j(query, "id");
            int columnIndex2 = da.h_2.j(query, "cast");
            int columnIndex3 = da.h_2.j(query, "label");
            // The list is presized to the row count to avoid regrowth.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndex);
                String label = null;
                // Null cast or label columns map to null fields, while id is read as a plain int.
                String castName = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                if (!query.isNull(columnIndex3)) {
                    label = query.getString(columnIndex3);
                }
                arrayList.add(new Cast(id, castName, label));
            }
            return arrayList;
        } finally {
            query.close();
            statement.n();
        }
    }

    /**
     * Maps a drawable resource ID to its tint by testing the cases in order. The first match wins,
     * and an unlisted ID returns null. The group checks rely on the int arrays set by the
     * no-argument constructor.
     */
    public final ColorStateList getTintList(Context context, int i) {
        if (i == R.drawable.abc_edit_text_material) {
            return u0.f_2.b(context, R.color.abc_tint_edittext);
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return u0.f_2.b(context, R.color.abc_tint_switch_track);
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = x3_2.d(context, R.attr.colorSwitchThumbNormal);
            // If the theme's switch-thumb color is already a stateful list, its state-specific
            // color and its default are reused. Otherwise both the first and last entries are
            // resolved from the same attribute through x3_2. The activated entry always uses
            // colorControlActivated.
            if (thumbColors == null || !thumbColors.isStateful()) {
                states[0] = x3_2.b;
                colors[0] = x3_2.b(context, R.attr.colorSwitchThumbNormal);
                states[1] = x3_2.e;
                colors[1] = x3_2.c(context, R.attr.colorControlActivated);
                states[2] = x3_2.f;
                colors[2] = x3_2.c(context, R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = x3_2.b;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = x3_2.e;
                colors[1] = x3_2.c(context, R.attr.colorControlActivated);
                states[2] = x3_2.f;
                colors[2] = thumbColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, x3_2.c(context, R.attr.colorButtonNormal));
        } else {
            if (i == R.drawable.abc_btn_borderless_material) {
                return createButtonTint(context, 0);
            }
            if (i == R.drawable.abc_btn_colored_material) {
                return createButtonTint(context, x3_2.c(context, R.attr.colorAccent));
            }
            if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
                return u0.f_2.b(context, R.color.abc_tint_spinner);
            }
            // insertCastAdapter holds the menu and action icon group, tinted with the theme's
            // colorControlNormal.
            if (containsResId((int[]) this.insertCastAdapter, i)) {
                return x3_2.d(context, R.attr.colorControlNormal);
            }
            if (containsResId((int[]) this.upsertCastAdapter, i)) {
                return u0.f_2.b(context, R.color.abc_tint_default);
            }
            // clearCastStatement holds the checkbox and radio drawables, including the animated
            // ones.
            if (containsResId((int[]) this.clearCastStatement, i)) {
                return u0.f_2.b(context, R.color.abc_tint_btn_checkable);
            }
            if (i == R.drawable.abc_seekbar_thumb_material) {
                return u0.f_2.b(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    // Groups of drawable resources that share a tint.
    public CastDao_Impl() {
        this.db = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        // Within each array, order does not matter, because the arrays are only searched through
        // containsResId.
        this.insertCastAdapter = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.deleteCastAdapter = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.updateCastAdapter = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.upsertCastAdapter = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.clearCastStatement = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }
}
