package dcz.gui.connection;

import dcz.gui.data.DataModel;

import java.util.Scanner;

import org.json.JSONException;

public class ConsoleConnection implements Connection
{
	private DataModelHandler dataModelHandler;
	private Thread inputThread;

	public ConsoleConnection(DataModel dataModel)
	{
		dataModelHandler = new DataModelHandler(dataModel);
	}

	@Override
	public void connect(String hostName, int port)
	{
		Scanner input = new Scanner(System.in);
		// hasNext blocks until input arrives. It returns false only at end of input, and then the
		// loop sleeps 500 ms between checks until interrupted.
		inputThread = new Thread(() ->
		{
			while( !Thread.interrupted() )
			{
				if( input.hasNext() )
				{
					try
					{
						dataModelHandler.parseDataModelCommand(input.nextLine());
					}
					catch( JSONException e )
					{
						// A line that is not a JSON object is skipped, and reading goes on.
						e.printStackTrace();
					}
				}
				else
				{
					try
					{
						Thread.sleep(500);
					}
					catch( InterruptedException e )
					{
						e.printStackTrace();
						// The caught interrupt clears the flag; set it again so the loop ends.
						Thread.currentThread().interrupt();
					}
				}
			}
			input.close();
		});

		inputThread.start();
		System.out.println("Connection start!");
	}

	@Override
	public void disconnect()
	{
		inputThread.interrupt();
		System.out.println("Connection stop!");
	}

	@Override
	public void sendSendable(Message message)
	{
		// Printed raw, without the length prefix IPConnection adds.
		System.out.print(message.getMessage());
	}

	@Override
	public boolean isConnected()
	{
		// Both this and disconnect need connect to have run first, or inputThread is null.
		return inputThread.isAlive();
	}
}
