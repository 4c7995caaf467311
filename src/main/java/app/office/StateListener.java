/*
 * Turns the first-added and last-removed callbacks from AbstractTask into paired actions on the
 * owner: a subchannel is passed to its parent channel's manager with false, then true; a channel
 * is terminated unless already shut down, then started; and a connection's handler is disabled,
 * then re-enabled.
 */
package app.office;

import connection.Connection;
import text.bidi.AbstractTask;
import transport.Handle;

/**
 * Forwards state changes to its owner; mode 0 is a subchannel, mode 1 a channel, any other mode a connection.
 */
public final class StateListener extends AbstractTask {
    /**
     * Read on each callback, so changing it redirects later callbacks to a different cast of the
     * owner.
     */
    public int mode;
    public final Handle owner;

    public StateListener(final Handle owner, final int mode) {
        super(6);
        this.mode = mode;
        this.owner = owner;
    }

    public StateListener(final Channel channel) {
        this(channel, 1);
    }

    @Override
    public final void onLastElementRemoved() {
        final int login = this.mode;
        final Handle me = this.owner;
        switch (login) {
            case 0: {
                // The owner is cast by mode; a mode that does not match the owner's type throws
                // ClassCastException.
                final Subchannel spi = (Subchannel) me;
                ((ChannelHolder) spi.parent.value).channel.manager.update(spi, true);
                break;
            }
            case 1: {
                ((Channel) me).start();
                break;
            }
            default: {
                ((Connection) me).handler.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public final void onFirstElementAdded() {
        final int login = this.mode;
        final Handle me = this.owner;
        switch (login) {
            case 0: {
                final Subchannel spi_1 = (Subchannel) me;
                ((ChannelHolder) spi_1.parent.value).channel.manager.update(spi_1, false);
                break;
            }
            case 1: {
                final Channel spi_2 = (Channel) me;
                if (!spi_2.shutdown.get()) {
                    spi_2.terminate();
                }
                break;
            }
            default: {
                ((Connection) me).handler.setEnabled(false);
                break;
            }
        }
    }

}
