package dcz.gui.presentation.unitgui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows the cells of one table column as buttons labelled with the cell's value. A click on one
 * calls the action with the table as source and the clicked row's model index as action command.
 */
public class ButtonColumn extends MouseAdapter implements TableCellRenderer
{
	private final JTable table;
	private final Action action;
	private final int column;
	private final JButton renderButton = new JButton();

	public ButtonColumn(JTable table, Action action, int column)
	{
		this.table = table;
		this.action = action;
		this.column = column;
		table.getColumnModel().getColumn(column).setCellRenderer(this);
		table.addMouseListener(this);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		renderButton.setText(value == null ? "" : value.toString());
		return renderButton;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		int row = table.rowAtPoint(e.getPoint());
		int viewColumn = table.columnAtPoint(e.getPoint());
		if( row >= 0 && viewColumn >= 0 && table.convertColumnIndexToModel(viewColumn) == column )
		{
			int modelRow = table.convertRowIndexToModel(row);
			action.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, String.valueOf(modelRow)));
		}
	}
}
