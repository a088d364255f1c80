/*
 * Gives a transfer's endpoint and holds its SFTP channel; the shown runnables need the channel set
 * before transferring.
 */
package gov.nih.ndar.transfers;

import com.jcraft.jsch.ChannelSftp;

import gov.nih.ndar.model.DatafileEndpointInfo;

public interface SftpProtocol {
    
    public DatafileEndpointInfo getEndpoint();
    
    public void setChannel(ChannelSftp channel);
    
    public ChannelSftp getChannel();
}
