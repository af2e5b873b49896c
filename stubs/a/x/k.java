// Stand-in for the compiled WorkManager network type.
package a.x;

public enum k {
    NOT_REQUIRED
}
