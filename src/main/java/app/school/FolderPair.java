/*
 * Holds two File references as a value pair, with field-by-field equality, a combined hash and a
 * readable text form.
 */
package app.school;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FolderPair {
  public final File udiseFolder;
  public final File htmlFolder;

  public FolderPair(File udiseFolder, File htmlFolder) {
    this.udiseFolder = udiseFolder;
    this.htmlFolder = htmlFolder;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FolderPair)) {
      return false;
    }
    FolderPair folderPair = (FolderPair) other;
    // Intrinsics.areEqual is null-safe, so two pairs with null in the same field compare equal.
    if (!Intrinsics.areEqual(this.udiseFolder, folderPair.udiseFolder)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.htmlFolder, folderPair.htmlFolder)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    File file = this.udiseFolder;
    // A null udiseFolder counts as 0. With hashes 5 for udise and 2 for html, the result is 2 + 5
    // * 31 = 157.
    return this.htmlFolder.hashCode() + ((file == null ? 0 : file.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    return "CceFolder(udiseFolder=" + this.udiseFolder + ", htmlFolder=" + this.htmlFolder + ")";
  }
}
