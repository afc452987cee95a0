// Stand-in for Luban (top.zibin.luban) (CompressionPredicate), which no registry serves: whether a source
// path is compressed (false passes it through as it is).
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
