/*
 * View saved state that carries an extra Bundle beside the parent state. The Parcel constructor
 * reads the parent state through super and then reads the bundle. writeToParcel writes them in
 * that same order, and reading depends on that order.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ExtraState extends AbsSavedState {
    /**
     * The ClassLoaderCreator form passes its loader on so the bundle's contents can be unparceled;
     * the plain form passes null.
     */
    public static final Parcelable.Creator<app.state.ExtraState> CREATOR = new Parcelable.ClassLoaderCreator<app.state.ExtraState>() {
        @Override
        public app.state.ExtraState createFromParcel(Parcel source, ClassLoader loader) {
            return new app.state.ExtraState(source, loader);
        }

        @Override
        public app.state.ExtraState createFromParcel(Parcel source) {
            return new app.state.ExtraState(source, null);
        }

        @Override
        public app.state.ExtraState[] newArray(int size) {
            return new app.state.ExtraState[size];
        }
    };
    /**
     * Not final and may be null; writeBundle and readBundle carry a null bundle through as null.
     */
    public Bundle extras ;

    public ExtraState( Parcel source , ClassLoader loader ) {
        super ( source , loader );
        this.extras = source.readBundle ( loader );
    }

    @Override
    public final void writeToParcel ( Parcel dest , int flags ) {
        dest.writeParcelable ( getSuperState() , flags );
        dest.writeBundle ( this.extras );
    }
}
