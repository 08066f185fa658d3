/*
 * Empty marker interface that the main plugin class implements.
 */
package join_title.join_title;

public interface Join_titles {
}
