/*
 * The three animation file kinds that a cache file can be named for.
 */
package app.download;

// The same kinds, by name, as helper.FileExtension.
public enum AnimationFileType {
    ZIP,
    GZIP,
    JSON
}
