/*
 * An unchecked exception that reports a fragment action performed after the state was saved.
 * Building it also logs its message as a warning.
 */
package fragment.exception;

import android.util.Log;

/**
 * 检查Fragment的交互是否正确(严重问题)
 */
public class SaveStateException extends RuntimeException {
    public SaveStateException(String action){
        super("Warning: Perform this "+action+" action after onSaveInstanceState!");
        // The log is written in the constructor, so the warning appears even if the exception is
        // never thrown.
        Log.w("Fragmentation",getMessage());
    }
}
