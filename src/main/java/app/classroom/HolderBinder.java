/*
 * Observes a value and writes it into one text view of an ItemViewHolder, the kind picking both
 * how the value is read and which view it goes into. Kinds 0 and 1 write counts; kind 2 and all
 * others write a teacher's name.
 */
package app.classroom;

import androidx.lifecycle.Observer;

import app.model.ClassTeacher;

public final class HolderBinder implements Observer {
    public final int kind;
    public final  ItemViewHolder holder;

    public HolderBinder(ItemViewHolder holder,int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onChanged(Object newValue) {
        switch(kind) {
        case 0: this.bindCount(( Integer )newValue);
            break;
        case 1: this.bindCount(( Integer )newValue);
            break;
        case 2: this.bindName(( ClassTeacher )newValue);
            break;
        default: this.bindName(( ClassTeacher )newValue);
            break;
        }
    }

    public void bindName( ClassTeacher it) {
        switch(kind) {
            // A null teacher sets null text, which leaves the view empty.
            case 2: this.holder.teacher1Text.setText(it != null ? it.getName() : null);
                break;
            default: this.holder.teacher2Text.setText(it != null ? it.getName() : null);
                break;
        }
    }

    public void bindCount(Integer it) {
        switch(kind) {
            // A null Integer becomes the text "null"; a value of 7 shows "7". Kind 0 uses
            // countPatText and every other kind uses countPat2Text.
            case 0: this.holder.countPatText.setText(String.valueOf(it));
                break;
            default: this.holder.countPat2Text.setText(String.valueOf(it));
                break;
        }
    }
}
