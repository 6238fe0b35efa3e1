// Stand-in for PickerView's wheel (com.contrarywind.listener.OnItemSelectedListener): the index the
// wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
