// Stand-in for an unidentified library class (R8-renamed nodes.NodeProviderProxy, perhaps androidx AccessibilityNodeProviderCompat's private framework provider), which activity/result/contract/CallbackHolder news with itself.
package nodes;

public final class NodeProviderProxy {
    public final Object compat;

    public NodeProviderProxy(Object compat) {
        this.compat = compat;
    }
}
