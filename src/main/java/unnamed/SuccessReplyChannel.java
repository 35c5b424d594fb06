package unnamed;

import io.flutter.plugin.common.MethodChannel;

/** Replies to one method call with success. */
public final class SuccessReplyChannel {
    public final MethodChannel.Result result;

    public SuccessReplyChannel(MethodChannel.Result result) {
        this.result = result;
    }
}
