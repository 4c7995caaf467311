/*
 * Handles a channel's lifecycle callbacks: shutdown and each event first require the channel's
 * shutdown flag to be set, then shutdown marks the channel terminated, releases it and finishes
 * it; idle changes go to the channel's manager for its delegate, and start is ignored.
 */
package app.office;

import transport.ChannelEvent;
import job.FiamUtils;

public final class ChannelListener implements ChannelCallbacks {
    public final Channel channel;

    public ChannelListener(final Channel channel) {
        this.channel = channel;
    }

    @Override
    public final void onStart() {
        // do nothing
    }

    @Override
    public final void onShutdown() {
        FiamUtils.checkState("Channel must have been shut down", this.channel.shutdown.get());
        this.channel.terminated = true;
        this.channel.release(false);
        Channel.finish(this.channel);
    }

    @Override
    public final void onEvent(final ChannelEvent event) {
        FiamUtils.checkState("Channel must have been shut down", this.channel.shutdown.get());
    }

    @Override
    public final void onIdle(final boolean idle) {
        this.channel.manager.update(this.channel.delegate, idle);
    }
}
