/*
 * Holds two int compile-time constants; values fall in declaration order.
 */
package support.resources;

/** Menu resource ids. */
public final class MenuIds {

	public static final int zui_message_options_copy_retry_delete = 2131558418;
	public static final int zs_fragment_help_menu_conversations = 2131558416;
}
