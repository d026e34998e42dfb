import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin (there is no Gradle and no Android SDK here).
 * main AARS CLASSES GEN APK: unpacks each AAR's classes.jar and libs/*.jar into CLASSES, then runs
 * Debian's aapt over the app's res, assets and manifest plus each AAR's res, writing R for the app
 * and for each AAR package (library code reads its own R) into GEN and the resource apk to APK.
 * test AARS CLASSES: unpacks the test AARs' classes only.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        File[] aars = new File(args[1]).listFiles((d, n) -> n.endsWith(".aar"));
        Path classes = Paths.get(args[2]);
        Path resRoot = Paths.get("target", "aar-res");
        List<String> command = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (File aar : aars == null ? new File[0] : aars) {
            String name = aar.getName().replace(".aar", "");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String path = entry.getName();
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unjarClasses(zip.getInputStream(entry), classes);
                    } else if (args[0].equals("main") && path.startsWith("res/") && !entry.isDirectory()) {
                        copy(zip.getInputStream(entry), resRoot.resolve(name).resolve(path));
                    }
                }
                if (args[0].equals("main") && Files.isDirectory(resRoot.resolve(name).resolve("res"))) {
                    ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                    Matcher m = PACKAGE.matcher(new String(zip.getInputStream(manifest).readAllBytes(), "UTF-8"));
                    if (m.find()) packages.add(m.group(1));
                    // androidx.core's attrs clash with support-compat's: its R is made, its res left out.
                    if (!name.startsWith("androidx.core")) {
                        command.add("-S");
                        command.add(resRoot.resolve(name).resolve("res").toString());
                    }
                }
            }
        }
        if (!args[0].equals("main")) return;
        Files.createDirectories(Paths.get(args[3]));
        List<String> aapt = new ArrayList<>(java.util.Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
                "-J", args[3], "-F", args[4], "-S", "src/main/res"));
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            aapt.add("-A");
            aapt.add("src/main/assets");
        }
        aapt.addAll(command);
        if (!packages.isEmpty()) {
            aapt.add("--extra-packages");
            aapt.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + aapt);
    }

    static void unjarClasses(InputStream in, Path classes) throws Exception {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (!e.isDirectory() && e.getName().endsWith(".class")) copy(jar, classes.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path to) throws Exception {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
