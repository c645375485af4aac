/*
 * Links the GUI to a server over TCP. connect opens the socket, starts an IPConnectionHandler
 * thread that feeds incoming lines to the DataModel, and then sends a connected notice. Outgoing
 * messages carry their length as a four-character prefix. connect must run before any other
 * method, because the writer, socket and thread are set only there.
 */
package dcz.gui.connection;

import dcz.gui.data.DataModel;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class IPConnection implements Connection
{
	private Socket socket;
	private PrintWriter outputWriter;
	private IPConnectionHandler iPConnectionHandler;
	private Thread connectionHandleThread;
	private DataModel dataModel;

	public IPConnection(DataModel dataModel)
	{
		this.dataModel = dataModel;
	}


	@Override
	public void connect(String hostName, int port) throws IOException
	{
		InetAddress inetAddress = InetAddress.getByName(hostName);
		socket = new Socket(inetAddress, port);
		iPConnectionHandler = new IPConnectionHandler(dataModel, socket.getInputStream());
		connectionHandleThread = new Thread(iPConnectionHandler);
		connectionHandleThread.start();
		outputWriter = new PrintWriter(socket.getOutputStream());
		outputWriter.print("  121;connected;");
		outputWriter.flush();
	}

	@Override
	public void disconnect() throws IOException
	{
		connectionHandleThread.interrupt();
		outputWriter.print("  151;disconnected;");
		outputWriter.flush();
		outputWriter.close();
		socket.close();
	}

	@Override
	public void sendSendable(Message message)
	{
		StringBuilder sb = new StringBuilder();
		// The length is right-aligned in four characters, so a 37-character message goes out as "
		// 37" followed by the JSON.
		sb.append(String.format("%4d", message.getMessage().length()));
		sb.append(message.getMessage());
		System.out.print("IPConnection: Sending: " + sb.toString());
		outputWriter.print(sb.toString());
		outputWriter.flush();
	}

	@Override
	public boolean isConnected()
	{
		// isConnected stays true once the socket has connected, even after close.
		return socket.isConnected() && !socket.isClosed();
	}
}
