package app.nl.galralix.data.events;

public class VoucherPaymentEvent
{
	private String memberVoucherDetailsLink;

	public VoucherPaymentEvent(String memberVoucherDetailsLink)
	{
		this.memberVoucherDetailsLink = memberVoucherDetailsLink;
	}

	public String getMemberVoucherDetailsLink()
	{
		return this.memberVoucherDetailsLink.replace("http://", "https://");
	}
}
