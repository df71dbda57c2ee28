/*
 * Empty holder passed to the metadata callback.
 */
package metadata;

public class MetadataBundle {
}
