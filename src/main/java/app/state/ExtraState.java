package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.n3_2;

public final class ExtraState extends l1.b_2 {
    public static final Parcelable.Creator<app.state.ExtraState> CREATOR = new n3_2 ( 12 ) ;
    public Bundle extras ;

    /**
     * Reads the superclass state first and then the bundle, so writeToParcel must write in that
     * same order.
     */
    public ExtraState( Parcel source , ClassLoader loader ) {
        super ( source , loader );
        this.extras = source.readBundle ( loader );
    }

    @Override
    public final void writeToParcel ( Parcel dest , int flags ) {
        dest.writeParcelable ( this.i , flags );
        dest.writeBundle ( this.extras );
    }
}
