package dcz.gui.presentation.unitgui;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the info tables. The rows only show the selected unit's data, so no cell can be
 * edited; the Attack buttons are clicked through ButtonColumn.
 */
@SuppressWarnings("serial")
public class UnitListDataModel extends DefaultTableModel
{
	public UnitListDataModel(Vector data, Vector columnNames)
	{
		super(data, columnNames);
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
