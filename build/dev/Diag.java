import javax.tools.*;
import java.util.*;
import java.io.*;
import java.nio.file.*;
public class Diag {
    public static void main(String[] a) throws Exception {
        JavaCompiler c = ToolProvider.getSystemJavaCompiler();
        List<String> files = Files.readAllLines(Paths.get(a[0]));
        PrintWriter out = new PrintWriter(new FileWriter(a[1]));
        DiagnosticListener<JavaFileObject> l = d -> {
            if (d.getKind() != Diagnostic.Kind.ERROR) return;
            String args = "";
            Object dd = d;
            try { java.lang.reflect.Field f = d.getClass().getDeclaredField("d"); f.setAccessible(true); dd = f.get(d); } catch (Exception e) { }
            if (dd instanceof com.sun.tools.javac.util.JCDiagnostic) {
                StringBuilder sb = new StringBuilder();
                for (Object o : ((com.sun.tools.javac.util.JCDiagnostic) dd).getArgs()) sb.append(String.valueOf(o).replace('\t',' ').replace('\n',' ')).append(" ;; ");
                args = sb.toString();
            }
            out.println((d.getSource() == null ? "-" : d.getSource().getName()) + "\t" + d.getLineNumber() + "\t" + d.getColumnNumber() + "\t" + d.getCode() + "\t" + args + "\t" + d.getMessage(null).replace('\n', ' ').replace('\t', ' '));
        };
        StandardJavaFileManager fm = c.getStandardFileManager(null, null, null);
        List<String> opts = new ArrayList<>(Arrays.asList(a).subList(2, a.length));
        c.getTask(null, fm, l, opts, null, fm.getJavaFileObjectsFromStrings(files)).call();
        out.close();
    }
}
