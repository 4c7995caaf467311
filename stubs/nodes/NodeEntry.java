// Stand-in for an unidentified library class (R8-renamed nodes.NodeEntry, perhaps androidx AccessibilityNodeInfoCompat); activity/result/contract/CallbackHolder only returns null of it.
package nodes;

public final class NodeEntry {
}
