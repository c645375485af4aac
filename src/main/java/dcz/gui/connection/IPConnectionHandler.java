package dcz.gui.connection;

import dcz.gui.data.DataModel;

import java.io.InputStream;
import java.util.Scanner;

public class IPConnectionHandler implements Runnable
{

	private final InputStream inputStream;
	private DataModelHandler dataModelHandler;

	public IPConnectionHandler(DataModel dataModel, InputStream inputStream)
	{
		dataModelHandler = new DataModelHandler(dataModel);
		this.inputStream = inputStream;
	}

	@Override
	public void run()
	{
		// One line is one message. Interruption is seen only between lines, because hasNext
		// blocks.
		Scanner input = new Scanner(inputStream);
		while( !Thread.interrupted() )
		{
			if( input.hasNext() )
			{
				String nextCommand = input.nextLine();
				// NUL characters are removed before the prefix check.
				nextCommand = nextCommand.replaceAll("\000", "");
				// Strip the four-character length prefix in front of the JSON payload
				if( !nextCommand.isEmpty() && nextCommand.charAt(0) != '{' )
				{
					nextCommand = nextCommand.substring(4);
				}

				// An empty line reaches the parser unchanged.
				dataModelHandler.parseDataModelCommand(nextCommand);
			}
		}
	}
}
