// Stand-in for the Android-PickerView library: a dialog with up to three linked wheels that reports
// the chosen indexes. Items show getPickerViewText() when they have it, else toString().
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private ArrayList<T> options1 = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private String title;
    private final boolean[] cyclic = {false, false, false};
    private final int[] selected = {0, 0, 0};
    private OnOptionsSelectListener listener;
    private NumberPicker[] wheels;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1 == null ? new ArrayList<T>() : options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        wheels = new NumberPicker[count];
        for (int i = 0; i < count; i++) {
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = p;
            final int level = i;
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[level] = newVal;
                    if (linkage) refresh(level + 1);
                }
            });
        }
        refresh(0);
        // This stub puts platform NumberPicker wheels in a stock AlertDialog, unlike the library,
        // which slides its own wheel panel up from the bottom of the window; as there, the
        // listener only gets the indexes when the confirm button is pressed.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onOptionsSelect(value(0), value(1), value(2));
                    }
                })
                .show();
    }

    private int value(int level) {
        return level < wheels.length ? wheels[level].getValue() : 0;
    }

    /** Fills the wheels from `level` on with the items under the current choices. */
    private void refresh(int level) {
        for (int i = level; i < wheels.length; i++) {
            List<?> items = i == 0 ? options1 : i == 1 ? at(options2, value(0), linkage) : at(at(options3, value(0), linkage), value(1), linkage);
            fill(wheels[i], items, i);
        }
    }

    private static List<?> at(List<?> list, int index, boolean linked) {
        if (list == null || list.isEmpty()) return null;
        if (!linked) return (List<?>) list.get(0);
        return index < list.size() ? (List<?>) list.get(index) : null;
    }

    private void fill(NumberPicker p, List<?> items, int level) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) names[i] = text(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setWrapSelectorWheel(cyclic[level]);
        int sel = selected[level] < names.length ? selected[level] : 0;
        p.setValue(sel);
        selected[level] = sel;
    }

    private static String text(Object item) {
        if (item == null) return "";
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }
}
