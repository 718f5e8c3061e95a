// Stands in for the colour picker's MaterialColorPickerDialog (com.github.dhaval2404:colorpicker, not served by any registry here).
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentManager;

import com.github.dhaval2404.colorpicker.model.ColorShape;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A plain list dialog: each given colour is a row with a swatch and its hex, drawn in that colour; the default colour
 * is checked. Tapping a row hands (colour, hex) to the listener and closes the dialog.
 */
public class MaterialColorPickerDialog {
    private final Builder builder;

    private MaterialColorPickerDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        List<String> colors = builder.colors;
        CharSequence[] rows = new CharSequence[colors.size()];
        int checked = -1;
        for (int i = 0; i < rows.length; i++) {
            String hex = colors.get(i);
            SpannableString row = new SpannableString("\u25A0 " + hex);
            row.setSpan(new ForegroundColorSpan(Color.parseColor(hex)), 0, row.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rows[i] = row;
            if (hex.equalsIgnoreCase(builder.defaultColor)) checked = i;
        }
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setSingleChoiceItems(rows, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (builder.listener != null) {
                        String hex = colors.get(which);
                        builder.listener.invoke(Color.parseColor(hex), hex);
                    }
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private ColorShape colorShape;
        private List<String> colors = new ArrayList<>();
        private String defaultColor;
        private boolean tickColorPerCard;
        private Function2<? super Integer, ? super String, Unit> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape colorShape) {
            this.colorShape = colorShape;
            return this;
        }

        public Builder setColors(List<String> colors) {
            this.colors = colors;
            return this;
        }

        public Builder setDefaultColor(String color) {
            this.defaultColor = color;
            return this;
        }

        public Builder setTickColorPerCard(boolean tickColorPerCard) {
            this.tickColorPerCard = tickColorPerCard;
            return this;
        }

        public Builder setColorListener(Function2<? super Integer, ? super String, Unit> listener) {
            this.listener = listener;
            return this;
        }

        public MaterialColorPickerDialog build() {
            return new MaterialColorPickerDialog(this);
        }

        /** The stand-in shows the same dialog instead of a bottom sheet. */
        public void showBottomSheet(FragmentManager fragmentManager) {
            build().show();
        }
    }
}
