/*
 * Checks that the resource files under src/main agree with the generated BuildConfig and R
 * classes, matching substrings in the raw file text.
 */
package com.SyvaRia.Dungeon;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ResourcesTest {
  private static String read(String path) throws Exception {
    // The path is relative to the working directory, so the tests only find the files when run
    // from the module root.
    return Files.readString(Path.of("src/main", path));
  }

  @Test
  public void manifestSaysWhatBuildConfigSays() throws Exception {
    String manifest = read("AndroidManifest.xml");
    assertTrue(manifest.contains("package=\"" + BuildConfig.APPLICATION_ID + "\""));
    assertTrue(manifest.contains("android:versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
    assertTrue(manifest.contains("android:versionName=\"" + BuildConfig.VERSION_NAME + "\""));
  }

  @Test
  public void everyIdOfRNamesAResource() throws Exception {
    String values = read("res/values/values.xml");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (var field : type.getFields()) {
        String name = field.getName();
        if (kind.equals("mipmap")) {
          // Mipmap entries are image files, so each one is checked as a png rather than as a
          // values.xml entry.
          assertTrue(name, Files.exists(Path.of("src/main/res/mipmap", name + ".png")));
        } else {
          String tag = kind.equals("id") ? "item type=\"id\"" : kind;
          // Style fields use underscores where the resource name has dots, so field Theme_App is
          // looked up as "Theme.App".
          name = kind.equals("style") ? name.replace('_', '.') : name;
          assertTrue(name, values.contains("<" + tag + " name=\"" + name + "\""));
        }
      }
    }
  }
}
