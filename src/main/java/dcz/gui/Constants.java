/*
 * Defines the semicolon that task toString methods place between field values.
 */
package dcz.gui;

public class Constants {
	public static final char SEPARATOR = ';';
}
