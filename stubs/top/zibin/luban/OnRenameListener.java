// Stand-in for Luban (top.zibin.luban) (OnRenameListener), which no registry serves: names a compressed file
// after its source path.
package top.zibin.luban;

public interface OnRenameListener {

    String rename(String filePath);
}
