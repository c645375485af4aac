package dcz.gui.connection;

import dcz.gui.data.DataModel;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;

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
		// blocks. The loop ends at the end of the stream.
		Scanner input = new Scanner(inputStream);
		while( !Thread.interrupted() )
		{
			if( input.hasNext() )
			{
				String nextCommand = input.nextLine();
				// NUL characters are removed before the prefix check.
				nextCommand = nextCommand.replaceAll("\000", "");
				try
				{
					// Strip the four-character length prefix in front of the JSON payload
					if( !nextCommand.isEmpty() && nextCommand.charAt(0) != '{' )
					{
						nextCommand = nextCommand.substring(4);
					}

					// An empty line reaches the parser unchanged.
					dataModelHandler.parseDataModelCommand(nextCommand);
				}
				catch( JSONException | StringIndexOutOfBoundsException e )
				{
					// A line that is not a JSON object is skipped, and reading goes on.
					e.printStackTrace();
				}
			}
			else
			{
				// The stream has ended: the server closed the connection or the socket was closed.
				break;
			}
		}
	}
}
