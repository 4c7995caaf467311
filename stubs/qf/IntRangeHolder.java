// Stand-in for an unidentified library class (R8-renamed qf.IntRangeHolder); ArrayFactory kind 16 only makes arrays of it.
package qf;

public final class IntRangeHolder {
}
