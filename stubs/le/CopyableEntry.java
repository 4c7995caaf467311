// Stand-in for an unidentified library class (R8-renamed le.CopyableEntry); ArrayFactory kind 14 only makes arrays of it.
package le;

public final class CopyableEntry {
}
