package app.attendance;

/**
 * Adapts a tb.c_2 function to androidx.lifecycle.e0_2. The action code is stored, but every branch
 * behaves the same.
 */
public final class CallbackWrapper implements androidx.lifecycle.e0_2, ub.g_2 {
    public final int action ;
    public final tb.c_2 function ;

    /**
     * Each branch assigns the same function, so action changes nothing here.
     */
    public CallbackWrapper(int action , tb.c_2 function) {
        super () ;
        this.action = action ;
        switch (action) {
            case 0:
                this.function = function ;
                break ;
            case 1:
                this.function = function ;
                break ;
            case 2:
                this.function = function ;
                break ;
            case 3:
                this.function = function ;
                break ;
            default:
                this.function = function ;
                break ;
        }
    }


    @Override
    public final void a( Object p ) {
        this.function.q ( p );
    }

    @Override
    public final boolean equals ( Object other ) {
        tb.c_2 function = this.function ;
        boolean result = false ;
        int kind = this.action ;
        switch (kind) {
            case 0:
                if (other instanceof androidx.lifecycle.e0_2 && other instanceof ub.g_2) {
                    return o8.p_2.e ( function , ( ( CallbackWrapper ) ( ub.g_2 ) other ).function );
                } else {
                    return result;
                }
            case 1:
                if (other instanceof androidx.lifecycle.e0_2 && other instanceof ub.g_2) {
                    return o8.p_2.e ( function , ( ( CallbackWrapper ) ( ub.g_2 ) other ).function );
                } else {
                    return result;
                }
            case 2:
                if (other instanceof androidx.lifecycle.e0_2 && other instanceof ub.g_2) {
                    return o8.p_2.e ( function , ( ( CallbackWrapper ) ( ub.g_2 ) other ).function );
                } else {
                    return result;
                }
            default:
                if (other instanceof androidx.lifecycle.e0_2 && other instanceof ub.g_2) {
                    return o8.p_2.e ( function , ( ( CallbackWrapper ) ( ub.g_2 ) other ).function );
                } else {
                    return result;
                }
        }
    }

    @Override
    public final int hashCode () {
        switch (this.action) {
            case 0:
                return this.function.hashCode ();
            case 1:
                return this.function.hashCode ();
            case 2:
                return this.function.hashCode ();
            default:
                return this.function.hashCode ();
        }
    }
}
